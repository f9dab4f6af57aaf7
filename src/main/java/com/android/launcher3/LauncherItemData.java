/*
 * Holds one immutable record of text fields, links, an author, a badge and an integer rank, all
 * set once by the constructor and read through public final fields.
 */
package com.android.launcher3;

public class LauncherItemData {

  public LauncherItemData(final String title,final String subtitle,final String summary,final String description,

  		final String url, final String iconUrl,final String author,final int rank,final String badge,final String json){
  	this.title = title;
  	this.subtitle = subtitle;
  	this.summary = summary;
  	this.description = description;
  	this.url = url;
  	this.iconUrl = iconUrl;
  	this.author = author;
  	this.rank = rank;
  	this.badge = badge;
  }
  /**
   * Rank is a primitive, so unlike the string fields it cannot be null; the constructor stores the
   * strings as given, with no null checks.
   */
  public final int rank;
  public final String title;
  public final String iconUrl;
  public final String description;
  public final String url;
  public final String subtitle;
  public final String summary;
  public final String badge;
  public final String author;
  
}
