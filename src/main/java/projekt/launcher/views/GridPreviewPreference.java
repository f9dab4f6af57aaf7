/*
 * Preference that shows a launcher grid as text: rows lines, each made of columns copies of one
 * cell glyph string. The size is kept in rows and columns and drawn at each bind, and the last
 * bound holder is kept, so setGridSize can rewrite the text at once instead of waiting for a
 * rebind.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import projekt.launcher.R;

public class GridPreviewPreference extends Preference {
    public int columns;
    public PreferenceViewHolder holder;
    public int rows;

    public GridPreviewPreference(Context context) {
        super(context);
    }

    public GridPreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridPreviewPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size is stored and rendered at bind time; after the first bind the text is also updated
     * directly.
     */
    public void setGridSize(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // Before the first bind there is no view to update, so the stored size is drawn by the
        // next onBindViewHolder.
        if (holder == null) {
            return;
        }

        TextView textView = (TextView) holder.findViewById(R.id.grid_preview);
        textView.setText(buildPreviewText(rows, columns));
    }

    public final String buildPreviewText(int rows, int columns) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < rows; i++) {
            StringBuilder row = new StringBuilder();
            for (int j = 0; j < columns; j++) {
                row.append("\uffed\ufe0f\ufe0f");
            }
            builder.append(row);
            // The newline goes only between rows, so rows 2 and columns 3 give two lines of three
            // glyphs with no trailing newline, and zero rows give an empty string.
            if (i + 1 != rows) {
                builder.append("\n");
            }
        }

        return builder.toString();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.holder = holder;

        TextView textView = (TextView) holder.findViewById(R.id.grid_preview);
        textView.setText(buildPreviewText(rows, columns));
    }
}
