// Replacement for the component runtime's SpeechRecognizer (not in the repo), not visible:
// GetText asks Android for speech, and the first recognised text raises AfterGettingText.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import java.util.List;

public class SpeechRecognizer implements Component {
  private final Form container;
  private final int requestCode;

  public SpeechRecognizer(Form container) {
    this.container = container;
    requestCode = container.registerForActivityResult(this);
  }

  public void GetText() {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    container.startActivityForResult(intent, requestCode);
  }

  void resultReturned(int resultCode, Intent data) {
    List<String> results =
        data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    if (resultCode == Activity.RESULT_OK && results != null && !results.isEmpty()) {
      EventDispatcher.dispatchEvent(this, "AfterGettingText", results.get(0));
    }
  }
}
