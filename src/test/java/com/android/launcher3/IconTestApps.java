/*
 * Builds fake installed apps and one fake icon pack inside Robolectric's shadow package manager,
 * so that code under test finds them through PackageManager and LauncherApps. installApp and
 * installPack both go through installPackage, which registers a PackageInfo with a label, version
 * name "1.2" and a data directory, then adds one activity with that ApplicationInfo attached.
 * installApp then gives the activity a MAIN/LAUNCHER filter and registers a LauncherActivityInfo
 * for it with the shadow LauncherApps for the calling user. installPack instead gives it the
 * THEMES filter and maps the pack's package to a PackResources, which answers identifier, XML and
 * drawable lookups from the strings passed in; removePack takes the activity and the package away
 * again.
 */
package com.android.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Process;
import android.util.Xml;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Installs apps and icon packs the way the package manager of a device lists them. */
public final class IconTestApps {
    /**
     * One package name shared by installPack, removePack and the resources map entry, so all three
     * address the same pack.
     */
    public static final String PACK = "com.example.iconpack";

    private IconTestApps() {
    }

    /** A launchable app (in LauncherApps) with one activity. */
    public static LauncherActivityInfo installApp(String pkg, String label) {
        Context context = RuntimeEnvironment.getApplication();
        // The single activity is always the package name plus ".Main", e.g. "com.example.calc"
        // gives "com.example.calc.Main", the component the drawer search test expects to be
        // launched.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = installPackage(pkg, label, cn);
        // The label goes on the activity as well as on the application, so both report it without
        // any string resource behind them.
        activity.nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter("android.intent.action.MAIN");
        launcher.addCategory("android.intent.category.LAUNCHER");
        // Registering the MAIN/LAUNCHER filter makes package manager queries for launchable
        // activities resolve to this component.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, launcher);
        // Built through reflection over the hidden LauncherActivityInfoInternal class, from the
        // activity, a null incremental-states object and the calling user's handle.
        Object internal = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(context.getClassLoader(), "android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, activity),
                ClassParameter.from(ReflectionHelpers.loadClass(context.getClassLoader(),
                        "android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(android.os.UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(internal.getClass(), internal));
        // Registered for Process.myUserHandle(), the same user the internal info was built with,
        // so the activity is listed for that profile only.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        return info;
    }

    /**
     * Registers a minimal package and returns its one activity, linked to the same
     * ApplicationInfo; used by both installApp and installPack.
     */
    private static ActivityInfo installPackage(String pkg, String label, ComponentName cn) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager spm = shadowOf(context.getPackageManager());
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        // The version code is left at 0, so the app info sheet test expects "1.2 (0)".
        pi.versionName = "1.2";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        // A path with no file behind it.
        pi.applicationInfo.sourceDir = "/nonexistent/" + pkg + ".apk";
        // A directory beside the test app's own data directory, named after the package, e.g.
        // ".../com.example.maps"; the app info test writes a file there to give the app a storage
        // size.
        pi.applicationInfo.dataDir = new File(context.getDataDir().getParentFile(), pkg).getPath();
        spm.installPackage(pi);
        ActivityInfo activity = spm.addActivityIfNotPresent(cn);
        // Points the activity at the same ApplicationInfo, so label and data directory read
        // through the activity match the package.
        activity.applicationInfo = pi.applicationInfo;
        return activity;
    }

    /**
     * An icon pack: an activity answering org.adw.launcher.THEMES, whose resources hold the appfilter
     * (res/xml/appfilter), the list of its drawables (res/xml/drawable) and a drawable per name (each a ColorDrawable of its own colour; "clock" is
     * a clock face with hour and minute hands).
     */
    public static void installPack(String appfilter, String... drawables) {
        Context context = RuntimeEnvironment.getApplication();
        // The pack's activity is PACK plus ".Theme"; removePack must name the same component to
        // remove it.
        ComponentName cn = new ComponentName(PACK, PACK + ".Theme");
        installPackage(PACK, "Test pack", cn);
        // Only the org.adw.launcher.THEMES action is registered, so intent queries for that action
        // resolve to the pack activity.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, new IntentFilter("org.adw.launcher.THEMES"));
        // Robolectric's shadow package manager hands out resources for a package from this static
        // map, so lookups of the pack's resources reach PackResources.
        ShadowPackageManager.resources.put(PACK, new PackResources(context.getResources(), appfilter, drawables));
    }

    /** Uninstalls the icon pack. */
    public static void removePack() {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        spm.removeActivity(new ComponentName(PACK, PACK + ".Theme"));
        spm.removePackage(PACK);
    }

    /**
     * An opaque colour from the low 24 bits of the name's hash: a hash of 0x12345678 gives
     * 0xff345678; tests compare icon colours with this, and PackResources uses it for every
     * drawable except "clock".
     */
    public static int colorOf(String drawable) {
        return 0xff000000 | (drawable.hashCode() & 0xffffff);
    }

    /**
     * Resources on the app's own assets, display metrics and configuration, with identifier, XML
     * and drawable lookups answered from the strings given at construction.
     */
    static final class PackResources extends Resources {
        private final String appfilter;
        /**
         * Opened here and closed in the constructor; drawables "a" and "b" give <resources><item
         * drawable="a"/><item drawable="b"/></resources>.
         */
        private final StringBuilder drawableXml = new StringBuilder("<resources>");
        /**
         * Drawable name to resource id, filled in argument order; getDrawable scans it backwards
         * from id to name.
         */
        private final Map<String, Integer> ids = new HashMap<>();

        PackResources(Resources base, String appfilter, String... drawables) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            this.appfilter = appfilter;
            for (int i = 0; i < drawables.length; i++) {
                // Ids follow position: the first drawable gets 0x7f7f0001, the third 0x7f7f0003. A
                // repeated name keeps its last id in the map but appears twice in the XML list.
                ids.put(drawables[i], 0x7f7f0001 + i);
                drawableXml.append("<item drawable=\"").append(drawables[i]).append("\"/>");
            }
            drawableXml.append("</resources>");
        }

        @Override
        public int getIdentifier(String name, String type, String pkg) {
            // Two XML names are known: "appfilter" and "drawable", each with its own id; any other
            // XML name gives 0, the value getIdentifier returns for a missing resource.
            if ("xml".equals(type)) return "appfilter".equals(name) ? 0x7f7e0001 : "drawable".equals(name) ? 0x7f7e0002 : 0;
            // Only the drawable type is looked up in ids; an unknown name or any other type gives
            // 0, and the package argument is ignored.
            Integer id = "drawable".equals(type) ? ids.get(name) : null;
            return id == null ? 0 : id;
        }

        @Override
        public XmlResourceParser getXml(int id) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                // Only the appfilter id selects the appfilter text; any other id, 0 included, gets
                // the drawable list.
                parser.setInput(new StringReader(id == 0x7f7e0001 ? appfilter : drawableXml.toString()));
                // Every call on the returned XmlResourceParser is forwarded to the pull parser by
                // reflection, except close, which is answered with null and not forwarded.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class}, (p, m, a) ->
                                "close".equals(m.getName()) ? null : m.invoke(parser, a));
            } catch (Exception e) {
                // Any failure building the parser is turned into NotFoundException, the exception
                // Resources callers handle for missing resources.
                throw new NotFoundException(e.toString());
            }
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) {
            // Linear scan of the ids map, since only name-to-id is stored.
            for (Map.Entry<String, Integer> e : ids.entrySet()) {
                if (e.getValue() == id) {
                    // "clock" gets three layers: a white face, then a black hour hand and a grey
                    // minute hand, each in a RotateDrawable so its level can turn it.
                    if (e.getKey().equals("clock")) {
                        RotateDrawable hour = new RotateDrawable();
                        hour.setDrawable(new ColorDrawable(Color.BLACK));
                        RotateDrawable minute = new RotateDrawable();
                        minute.setDrawable(new ColorDrawable(Color.GRAY));
                        return new LayerDrawable(new Drawable[]{new ColorDrawable(Color.WHITE), hour, minute});
                    }
                    // Every other name gets its own solid colour, the same value colorOf returns
                    // for that name.
                    return new ColorDrawable(colorOf(e.getKey()));
                }
            }
            // An id no drawable holds fails with its hex value, e.g. 0x7f7f0009 gives "#7f7f0009".
            throw new NotFoundException("#" + Integer.toHexString(id));
        }
    }
}
