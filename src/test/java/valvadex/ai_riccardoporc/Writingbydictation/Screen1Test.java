/*
 * Robolectric tests that start Screen1 from the app's launch intent and drive it through its
 * views, its pending speech requests and its Scheme procedures. Helpers find the form's views by
 * child index in its vertical layout: the button comes first, the text box second, and components
 * added later follow them. A recognizer request is answered through the activity's shadow. The
 * REPL flag is static state, so the test that sets it resets it in a finally block.
 */
package valvadex.ai_riccardoporc.Writingbydictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import kawa.standard.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Components are bound in the form environment under symbols, not strings; looking up the string
   * Button1 throws WrongType, as the last test checks.
   */
  private static final SimpleSymbol BUTTON1 = SimpleSymbol.valueOf("Button1");

  /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
  private static Screen1 launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // When the manifest declares no launcher activity this gives null, and the next line then
    // throws NullPointerException.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start, resume and visible, so the components are laid out before the
    // test sees the activity; the cast fails if the launcher activity is not Screen1.
    return (Screen1) Robolectric.buildActivity(type, intent).setup().get();
  }

  private static LinearLayout screenLayout(Screen1 screen) {
    // The content frame holds what setContentView added, and its first child is the form's
    // vertical layout; its children follow creation order.
    return (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static TextView view(Screen1 screen, int index) {
    return (TextView) screenLayout(screen).getChildAt(index);
  }

  /** Plays the speech recogniser: answers the screen's pending request. */
  private static void speak(Screen1 screen, int resultCode, String... results) {
    ShadowActivity shadow = shadowOf(screen);
    // Taking the next request started for a result also removes it, so each call answers exactly
    // one click, and a click that started nothing makes this line fail.
    Intent request = shadow.getNextStartedActivityForResult().intent;
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
    Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
        new ArrayList<>(Arrays.asList(results)));
    // receiveResult finds the request code the activity used for this intent and passes it to
    // onActivityResult; a RESULT_CANCELED answer still carries a results extra, here empty.
    shadow.receiveResult(request, resultCode, data);
  }

  @Test
  public void startShowsTheScreen() throws Throwable {
    Screen1 screen = launch();
    assertEquals("Writing by dictation", screen.getActionBar().getTitle().toString());
    BitmapDrawable background = (BitmapDrawable) screenLayout(screen).getBackground();
    // The background must be a decoded bitmap; its 64-pixel width shows that the image asset
    // itself was loaded.
    assertEquals(64, background.getBitmap().getWidth());
    assertEquals(2, screenLayout(screen).getChildCount()); // SpeechRecognizer1 has no view

    TextView button = view(screen, 0);
    assertEquals("Clicca qui e detta", button.getText().toString());
    assertEquals(Typeface.ITALIC, button.getTypeface().getStyle());
    // getTextSize returns pixels while the font size is set in sp, so 20 holds only because
    // Robolectric's default display has a scale of 1; the 100-pixel heights below rely on the same
    // density.
    assertEquals(20f, button.getTextSize(), 0.01f);
    assertEquals(100, button.getLayoutParams().height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);

    EditText textBox = (EditText) view(screen, 1);
    assertEquals("Premi il pulsante, detta e poi guarda qui il risultato.",
        textBox.getHint().toString());
    assertEquals(100, textBox.getLayoutParams().height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, textBox.getLayoutParams().width);
    assertTrue(screen.SpeechRecognizer1 != null);
  }

  @Test
  public void dictatedTextLandsInTheTextBox() throws Throwable {
    Screen1 screen = launch();
    view(screen, 0).performClick();
    speak(screen, Activity.RESULT_OK, "ciao mondo");
    assertEquals("ciao mondo", view(screen, 1).getText().toString());

    view(screen, 0).performClick();
    // A cancelled answer raises no text event, so the text box keeps the earlier dictation.
    speak(screen, Activity.RESULT_CANCELED);
    assertEquals("ciao mondo", view(screen, 1).getText().toString());
  }

  @Test
  public void failingHandlerShowsTheErrorAlert() throws Throwable {
    Screen1 screen = launch();
    // With activity checking on, starting an intent that no activity resolves throws
    // ActivityNotFoundException, whose message names the intent's action; that failure drives the
    // error path.
    shadowOf(screen.getApplication()).checkActivities(true);
    view(screen, 0).performClick();

    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    TextView endButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals("End Application", endButton.getText().toString());
    endButton.performClick();
    // The dialog delivers its button click through a posted message, so the main looper has to run
    // before finish() takes effect.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // A YailRuntimeError titles the alert with its own error type.
    screen.process$Mnexception.apply1(new YailRuntimeError("bad value", "Bad Value"));
    assertEquals("Bad Value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void replLoadAddsComponentsToTheRunningForm() throws Throwable {
    Screen1 screen = launch();
    Object firstButton = screen.Button1;
    // The flag is a static Location that outlives this test, which is why finally puts it back to
    // FALSE.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
    try {
      // Running a second Screen1 module while the flag is set adds its components to the form
      // already on screen; the new instance itself is never started.
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }
    // Four children: the first button and text box, then the pair the second run added, and
    // Button1 is now bound to the new button.
    assertEquals(4, screenLayout(screen).getChildCount());
    assertNotSame(firstButton, screen.Button1);
    assertEquals("Clicca qui e detta", view(screen, 2).getText().toString());

    // The old button still raises Click, but its name is now bound to another component, so no
    // speech request is started.
    view(screen, 0).performClick();
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    view(screen, 2).performClick();
    speak(screen, Activity.RESULT_OK, "ciao mondo");
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    // The result lands in the new text box at index 3, and the original one at index 1 stays
    // empty.
    assertEquals("ciao mondo", view(screen, 3).getText().toString());
    assertEquals("", view(screen, 1).getText().toString());
  }

  @Test
  public void replFailureShowsAToastAndATaggedMessage() throws Throwable {
    Screen1 screen = launch();
    // Binding repl in the form environment switches the error path from the alert to a toast plus
    // a message printed on standard output.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
    String[][] tags = {{"*open-bracket*", "["}, {"*block-id-indicator*", "#"},
        {"*return-tag-ender*", "|"}, {"*failure*", "F"}, {"*result-indicator*", "="},
        {"*close-bracket*", "]"}};
    // Each tag symbol gets a one-character value for this thread, so the printed message has a
    // known shape: for a message m it is [Problem#0|F=m].
    for (String[] tag : tags) {
      ThreadLocation.getInstance(SimpleSymbol.valueOf(tag[0]), null).set(new AtomicReference<>(tag[1]));
    }
    shadowOf(screen.getApplication()).checkActivities(true);
    PrintStream out = System.out;
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    // Output is captured with autoflush on, so the tagged message is in the buffer before the
    // assertion, and finally restores it even if the click throws.
    System.setOut(new PrintStream(written, true));
    try {
      view(screen, 0).performClick();
    } finally {
      System.setOut(out);
    }
    String message = ShadowToast.getTextOfLatestToast();
    assertTrue(message.contains(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    assertEquals("[Problem#0|F=" + message + "]", written.toString());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void formProceduresReachScreen1ThroughItsFrame() throws Throwable {
    Screen1 screen = launch();
    // lookup-in-form-environment returns the very object held in the Button1 field; given a second
    // argument, it returns that default for a name that is not bound.
    assertSame(screen.Button1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(BUTTON1));
    assertEquals("none",
        screen.lookup$Mnin$Mnform$Mnenvironment.apply2(SimpleSymbol.valueOf("Button2"), "none"));
    // is-bound-in-form-environment is applied to an argument list, the way Scheme apply passes
    // arguments.
    assertSame(Boolean.TRUE, Scheme.apply.apply2(screen.is$Mnbound$Mnin$Mnform$Mnenvironment,
        LList.makeList(new Object[] {BUTTON1}, 0)));
    // lookup-handler takes a component name and an event name and returns the Button1$Click
    // procedure object itself.
    assertSame(screen.Button1$Click, screen.lookup$Mnhandler.apply2("Button1", "Click"));
    // The identity check: a component that is not the one bound under the name gets no event.
    assertSame(Boolean.FALSE,
        screen.dispatchEvent.apply4(screen.TextBox1, "Button1", "Click", new Object[0]));
    // Matching takes what the calls themselves take: an event's four arguments, an exception.
    Screen1$frame frame = new Screen1$frame();
    // 0 is the match result that accepts the call, unlike the NO_MATCH of -1 that the base
    // ModuleBody returns.
    assertEquals(0, frame.match4(screen.dispatchEvent, screen.Button1, "Button1", "Click",
        new Object[0], new CallContext()));
    assertEquals(0, frame.match1(screen.process$Mnexception, new RuntimeException("x"),
        new CallContext()));

    // A string where a symbol is expected fails with WrongType, whose message names the procedure.
    WrongType wrongType = assertThrows(WrongType.class,
        () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Button1"));
    assertTrue(wrongType.getMessage().contains("lookup-in-form-environment"));
    // A single argument is refused with IllegalArgumentException, the error that base
    // ModuleBody.applyN gives a call no selector handles.
    assertThrows(IllegalArgumentException.class, () -> screen.add$Mnto$Mncomponents.apply1(BUTTON1));

    // symbolAppend joins the symbols' names, so Button1 and Click give Button1Click, and it
    // returns the interned symbol, which lets assertSame hold.
    assertSame(SimpleSymbol.valueOf("Button1Click"),
        Screen1.symbolAppend(new Object[] {BUTTON1, SimpleSymbol.valueOf("Click")}));
    assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {"Button1"}));
  }
}
