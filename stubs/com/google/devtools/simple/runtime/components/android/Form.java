// Replacement for the component runtime's Form (not in the repo): the screen's Activity. It lays
// out a vertical screen, runs $define, holds the form's designer properties and hands activity
// results back to the component that asked.
package com.google.devtools.simple.runtime.components.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity implements HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private final List<SpeechRecognizer> resultListeners = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  public abstract void $define() throws Throwable;

  /** The form that is running. */
  public static Form getActiveForm() {
    return activeForm;
  }

  void addView(View view) {
    layout.addView(view);
  }

  /** Gives the request code under which the recognizer's results come back. */
  int registerForActivityResult(SpeechRecognizer recognizer) {
    resultListeners.add(recognizer);
    return resultListeners.size();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode > 0 && requestCode <= resultListeners.size()) {
      resultListeners.get(requestCode - 1).resultReturned(resultCode, data);
    }
  }

  public void BackgroundImage(String path) throws IOException {
    layout.setBackground(asset(path));
  }

  public void Icon(String path) throws IOException {
    ActionBar bar = getActionBar();
    bar.setIcon(asset(path));
    bar.setDisplayShowHomeEnabled(true);
  }

  public void Title(String title) {
    setTitle(title);
  }

  private Drawable asset(String path) throws IOException {
    try (InputStream in = getAssets().open(path)) {
      return Drawable.createFromStream(in, path);
    }
  }

  /** A toast is shown only while this form is on the screen. */
  public boolean toastAllowed() {
    return getWindow().getDecorView().isShown();
  }

  /** Calls the component's Initialize() where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException noInitialize) {
      // nothing to initialize
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
