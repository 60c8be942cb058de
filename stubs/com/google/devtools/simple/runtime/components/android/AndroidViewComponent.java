// Replacement for the component runtime's visible text components (not in the repo): a TextView
// laid out in its form, with the Text, Height and Width properties. A size of -2 fills the parent;
// others are density-independent pixels.
package com.google.devtools.simple.runtime.components.android;

import android.view.ViewGroup;
import android.widget.TextView;
import com.google.devtools.simple.runtime.components.Component;

public abstract class AndroidViewComponent implements Component {
  protected final TextView view;

  AndroidViewComponent(Form container, TextView view) {
    this.view = view;
    container.addView(view);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void Height(int height) {
    view.getLayoutParams().height = pixels(height);
    view.requestLayout();
  }

  public void Width(int width) {
    view.getLayoutParams().width = pixels(width);
    view.requestLayout();
  }

  private int pixels(int size) {
    // Only -2 is special here; App Inventor components also treat -1 as the automatic size.
    return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : Math.round(size * view.getResources().getDisplayMetrics().density);
  }
}
