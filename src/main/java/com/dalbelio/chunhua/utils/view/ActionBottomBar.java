/*
 * Builds a horizontal tab bar in code. Each setData call appends an equally weighted vertical cell
 * with a 24dp icon and a 12sp label, remembers its icons and colors, and wires its tap. Selection
 * is visual: setOpen swaps each cell's icon, text color and selected flag, while a tap or start
 * also notifies the BarListener. Items exist only after setData, so start and setOpen do nothing
 * before it.
 */
package com.dalbelio.chunhua.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one item per setData call, each an icon over a label. A tap selects the item
 * and tells the listener its position; setOpen only changes which item looks selected.
 */
public class ActionBottomBar extends LinearLayout {
    private final List<Item> items = new ArrayList<>();
    private BarListener barListener;

    public ActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBarListener(BarListener barListener) {
        this.barListener = barListener;
    }

    /**
     * icon and iconSelected are drawable resource ids, and color and colorSelected are color
     * resource ids, all resolved later in show.
     */
    public void setData(int icon, int iconSelected, String text, int color, int colorSelected) {
        Item item = new Item(icon, iconSelected, color, colorSelected);
        item.layout = new LinearLayout(getContext());
        item.layout.setOrientation(VERTICAL);
        item.layout.setGravity(Gravity.CENTER);
        item.icon = new ImageView(getContext());
        // Converts 24dp to pixels; for example, 48 px at density 2.0.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        item.layout.addView(item.icon, new LayoutParams(size, size));
        item.text = new TextView(getContext());
        item.text.setText(text);
        item.text.setTextSize(12);
        item.text.setGravity(Gravity.CENTER);
        item.layout.addView(item.text);
        // The position is the item count before adding, so the first call gets 0 and the second 1;
        // the click lambda captures it.
        int position = items.size();
        item.layout.setOnClickListener(v -> {
            setOpen(position);
            if (barListener != null) {
                barListener.onBarViewListener(position);
            }
        });
        items.add(item);
        // A width of 0 with weight 1 shares the bar evenly, so four items take a quarter each.
        addView(item.layout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // A new item starts unselected until setOpen or a tap selects it.
        item.show(false);
    }

    /** Opens the first item. */
    public void start() {
        if (!items.isEmpty()) {
            // performClick goes through the same click listener as a tap, so the listener hears
            // position 0.
            items.get(0).layout.performClick();
        }
    }

    public void setOpen(int position) {
        // A position outside 0..size-1 leaves every item unselected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).show(i == position);
        }
    }

    private class Item {
        final int iconRes;
        final int iconSelectedRes;
        final int colorRes;
        final int colorSelectedRes;
        LinearLayout layout;
        ImageView icon;
        TextView text;

        Item(int iconRes, int iconSelectedRes, int colorRes, int colorSelectedRes) {
            this.iconRes = iconRes;
            this.iconSelectedRes = iconSelectedRes;
            this.colorRes = colorRes;
            this.colorSelectedRes = colorSelectedRes;
        }

        void show(boolean selected) {
            icon.setImageResource(selected ? iconSelectedRes : iconRes);
            text.setTextColor(getResources().getColor(selected ? colorSelectedRes : colorRes, null));
            layout.setSelected(selected);
        }
    }

    public interface BarListener {
        void onBarViewListener(int position);
    }
}
