// Replacement for the component runtime's TextBox (not in the repo): an editable text field.
package com.google.devtools.simple.runtime.components.android;

import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
  public TextBox(Form container) {
    super(container, new EditText(container));
  }

  public void Hint(String hint) {
    view.setHint(hint);
  }
}
