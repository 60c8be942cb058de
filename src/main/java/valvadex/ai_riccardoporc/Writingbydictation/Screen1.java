/*
 * Defines the "Writing by dictation" screen, a Form with a Button, a TextBox and a
 * SpeechRecognizer, plus the Scheme support procedures its runtime calls. The constructor binds
 * one Screen1$frame to this form and creates ModuleMethods with the frame's selector numbers.
 * $define then runs the module body. In REPL mode the body applies the component setup at once.
 * Otherwise it queues events, component descriptors and after-creation promises in lists, which
 * $define goes through in a fixed order. After that, dispatchEvent sends each component event to
 * the handler bound in the form environment. A button click asks the recognizer for text, and
 * AfterGettingText copies the result into TextBox1.
 */
package valvadex.ai_riccardoporc.Writingbydictation;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.SpeechRecognizer;
import com.google.devtools.simple.runtime.components.android.TextBox;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Screen1 extends Form implements Runnable {
  /**
   * These static thunks are assigned in the constructor and referenced from run. Each new Screen1
   * overwrites them with methods bound to its own frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod afterCreationThunk = null;
  static ModuleMethod button1ReplThunk = null;
  static ModuleMethod button1Promise = null;
  static ModuleMethod button1InitThunk = null;
  static ModuleMethod textBox1ReplThunk = null;
  static ModuleMethod textBox1Promise = null;
  static ModuleMethod textBox1InitThunk = null;
  static ModuleMethod speechRecognizerPromise = null;
  /**
   * Cleared at the start of the module body and set to this form in $define once run returns. The
   * getScreen helpers that the container promises force return this field.
   */
  public static Screen1 Screen1;
  /**
   * Location of *debug-form*. run sets it to Boolean.FALSE, and androidLogForm writes to the log
   * only while it holds another value.
   */
  public final Location $Stdebug$Mnform$St;
  /**
   * Public procedures given to Scheme code. Each is built in the constructor with a selector that
   * Screen1$frame routes back to the same-named Java member.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Button1$Click;
  public final ModuleMethod SpeechRecognizer1$AfterGettingText;
  static final SimpleSymbol lookupHandlerSymbol = SimpleSymbol.valueOf("lookup-handler");
  static final SimpleSymbol dispatchEventSymbol = SimpleSymbol.valueOf("dispatchEvent");
  static final SimpleSymbol processExceptionSymbol = SimpleSymbol.valueOf("process-exception");
  static final SimpleSymbol addToFormDoAfterCreationSymbol = SimpleSymbol.valueOf("add-to-form-do-after-creation");
  static final SimpleSymbol addToGlobalVarsSymbol = SimpleSymbol.valueOf("add-to-global-vars");
  static final SimpleSymbol addToComponentsSymbol = SimpleSymbol.valueOf("add-to-components");
  static final SimpleSymbol addToEventsSymbol = SimpleSymbol.valueOf("add-to-events");
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol = SimpleSymbol.valueOf("add-to-global-var-environment");
  static final SimpleSymbol isBoundInFormEnvironmentSymbol = SimpleSymbol.valueOf("is-bound-in-form-environment");
  static final SimpleSymbol lookupInFormEnvironmentSymbol = SimpleSymbol.valueOf("lookup-in-form-environment");
  static final SimpleSymbol addToFormEnvironmentSymbol = SimpleSymbol.valueOf("add-to-form-environment");
  static final SimpleSymbol androidLogFormSymbol = SimpleSymbol.valueOf("android-log-form");
  /**
   * Each of these lists is built by consing onto the front, so it holds entries in reverse order
   * of registration. $define reverses the global-vars, after-creation and component lists before
   * use, but goes through events in list order.
   */
  public Symbol form$Mnname$Mnsymbol;
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  static final SimpleSymbol debugFormSymbol = SimpleSymbol.valueOf("*debug-form*");
  static final SimpleSymbol closeBracketSymbol = SimpleSymbol.valueOf("*close-bracket*");
  static final SimpleSymbol resultIndicatorSymbol = SimpleSymbol.valueOf("*result-indicator*");
  static final SimpleSymbol failureSymbol = SimpleSymbol.valueOf("*failure*");
  static final SimpleSymbol returnTagEnderSymbol = SimpleSymbol.valueOf("*return-tag-ender*");
  static final SimpleSymbol blockIdIndicatorSymbol = SimpleSymbol.valueOf("*block-id-indicator*");
  static final SimpleSymbol openBracketSymbol = SimpleSymbol.valueOf("*open-bracket*");
  static final SimpleSymbol afterGettingTextEvent = SimpleSymbol.valueOf("AfterGettingText");
  static final SimpleSymbol speechAfterGettingName = SimpleSymbol.valueOf("SpeechRecognizer1$AfterGettingText");
  static final FString speechRecognizerTypeName = new FString("com.google.devtools.simple.runtime.components.android.SpeechRecognizer");
  static final SimpleSymbol hintSymbol = SimpleSymbol.valueOf("Hint");
  static final SimpleSymbol textBox1Name = SimpleSymbol.valueOf("TextBox1");
  static final FString textBoxTypeName = new FString("com.google.devtools.simple.runtime.components.android.TextBox");
  static final SimpleSymbol clickEvent = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol button1ClickName = SimpleSymbol.valueOf("Button1$Click");
  static final SimpleSymbol getTextMethod = SimpleSymbol.valueOf("GetText");
  static final SimpleSymbol speechRecognizer1Name = SimpleSymbol.valueOf("SpeechRecognizer1");
  /**
   * Written as the Width property of both Button1 and TextBox1.
   */
  static final IntNum fillParentValue = IntNum.make(-2);
  static final SimpleSymbol widthSymbol = SimpleSymbol.valueOf("Width");
  static final SimpleSymbol textProperty = SimpleSymbol.valueOf("Text");
  static final IntNum heightValue = IntNum.make(100);
  static final SimpleSymbol heightSymbol = SimpleSymbol.valueOf("Height");
  static final SimpleSymbol numberSymbol = SimpleSymbol.valueOf("number");
  static final IntNum fontSizeValue = IntNum.make(20);
  static final SimpleSymbol fontSizeSymbol = SimpleSymbol.valueOf("FontSize");
  static final SimpleSymbol booleanSymbol = SimpleSymbol.valueOf("boolean");
  static final SimpleSymbol fontItalicSymbol = SimpleSymbol.valueOf("FontItalic");
  static final SimpleSymbol button1Name = SimpleSymbol.valueOf("Button1");
  static final FString buttonTypeName = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final SimpleSymbol titleSymbol = SimpleSymbol.valueOf("Title");
  static final SimpleSymbol iconSymbol = SimpleSymbol.valueOf("Icon");
  static final SimpleSymbol textSymbol = SimpleSymbol.valueOf("text");
  static final SimpleSymbol backgroundImageSymbol = SimpleSymbol.valueOf("BackgroundImage");
  static final SimpleSymbol nullValueSymbol = SimpleSymbol.valueOf("*the-null-value*");
  public SpeechRecognizer SpeechRecognizer1;
  static final SimpleSymbol getSymbol = SimpleSymbol.valueOf("get");
  static final SimpleSymbol showSymbol = SimpleSymbol.valueOf("show");
  /**
   * Passed as the duration argument of Toast.makeText in processException.
   */
  static final IntNum toastDuration = IntNum.make(5);
  static final SimpleSymbol getMessageSymbol = SimpleSymbol.valueOf("getMessage");
  static final SimpleSymbol makeTextSymbol = SimpleSymbol.valueOf("makeText");
  static final Class toastClass = Toast.class;
    static final SimpleSymbol replSymbol = SimpleSymbol.valueOf("repl");
    static final SimpleSymbol screenSymbol = SimpleSymbol.valueOf("Screen1");
    /**
     * Thread-local locations of the runtime's REPL message markers. processException reads each
     * one and calls get on its value to build the tagged problem report.
     */
    static final Location openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
    static final Location blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
    static final Location returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
    static final Location failureLocation = ThreadLocation.getInstance(failureSymbol, null);
    static final Location resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
    static final Location closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
    /**
     * Assigned in $define through SlotSet using the component's name, so each field name must
     * equal the component symbol ("Button1", "TextBox1"); SpeechRecognizer1 is assigned the same
     * way.
     */
    public Button Button1;
    public TextBox TextBox1;

  // Module body: sets up the form environments and either applies component setup directly
  // (when running inside the REPL) or queues it until $define runs.
  public final void run(CallContext $ctx) throws Throwable {
    // Values from REPL-mode property writes go to this consumer. When the body is entered through
    // run(), the consumer is VoidConsumer and they are discarded.
    Consumer $result = $ctx.consumer;
    Object runtimeModule;
    // Loads and runs the runtime module so that its locations, such as *this-is-the-repl*, exist
    // before this body reads them.
    runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable)(runtimeModule);
    } catch (ClassCastException ccExc) {
      throw new WrongType(ccExc, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    $Stdebug$Mnform$St.set(Boolean.FALSE);
    // The environments are named from the screen symbol, giving "Screen1" and
    // "Screen1-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null ? null : globalVarsName.toString()));
    // Reset here; $define stores this form only after the whole body has run, so the container
    // promises see it when they are forced.
    Screen1 = null;
    form$Mnname$Mnsymbol = screenSymbol;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    // processException reads this flag to choose between the REPL report and the alert dialog. The
    // value stored here is Boolean.FALSE.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    Object runtimeModule2;
    runtimeModule2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable2;
    try {
      runtimeRunnable2 = (Runnable)(runtimeModule2);
    } catch (ClassCastException ccExc) {
      throw new WrongType(ccExc, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runtimeRunnable2.run();

    Object isRepl;
    try {
      // If the runtime never bound *this-is-the-repl*, the exception is tagged with a source
      // location and rethrown, which aborts the body.
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 8, 1);
      throw exception;
    }
    // Scheme truth: any value other than Boolean.FALSE selects the REPL branch.
    if (isRepl != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screenSymbol, backgroundImageSymbol, "RetroWirelessUSBMicrophone.jpg", textSymbol);
      runtime.setAndCoerceProperty$Ex(screenSymbol, iconSymbol, "RetroWirelessUSBMicrophone.jpg", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSymbol, titleSymbol, "Writing by dictation", textSymbol), $result);
    } else {
      // Outside the REPL, the form properties are set later, when $define forces this promise,
      // whose thunk is selector 16 (applyFormProperties).
      addToFormDoAfterCreation(new Promise(afterCreationThunk));
    }

    Button1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_2) {
      exception_2.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 13, 1);
      throw exception_2;
    }
    if (isRepl != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, buttonTypeName, button1Name, button1ReplThunk), $result);
    } else {
      // Descriptor order is container promise, type name, component name, init thunk. $define
      // reads them back as car, cadr, caddr and cadddr, and forces button1Promise (selector 18) to
      // get the container, which is this form.
      addToComponents(new Promise(button1Promise), buttonTypeName, button1Name, button1InitThunk);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_3) {
      exception_3.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 19, 1);
      throw exception_3;
    }
    if (isRepl != Boolean.FALSE) {
      // Binds the Button1 click handler procedure under the symbol Button1$Click so that
      // lookupHandler can find it when the event is dispatched.
      runtime.addToCurrentFormEnvironment(button1ClickName, Button1$Click);
    } else {
      addToFormEnvironment(button1ClickName, Button1$Click);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_4) {
      exception_4.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 19, 1);
      throw exception_4;
    }
    if (isRepl != Boolean.FALSE) {
      Object thisForm;
      try {
        thisForm = runtime.$Stthis$Mnform$St.get();
      } catch (UnboundLocationException exception_5) {
        exception_5.setLine("/tmp/runtime3611302586628055858.scm", 618, 91);
        throw exception_5;
      }
      // In REPL mode the event is registered for delegation at once on the current form. Otherwise
      // it is queued, and $define registers it.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)thisForm, "Button1", "Click");
    } else {
      addToEvents(button1Name, clickEvent);
    }

    TextBox1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_6) {
      exception_6.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 26, 1);
      throw exception_6;
    }
    if (isRepl != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, textBoxTypeName, textBox1Name, textBox1ReplThunk), $result);
    } else {
      addToComponents(new Promise(textBox1Promise), textBoxTypeName, textBox1Name, textBox1InitThunk);
    }

    SpeechRecognizer1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_7) {
      exception_7.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 31, 1);
      throw exception_7;
    }
    if (isRepl != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, speechRecognizerTypeName, speechRecognizer1Name, Boolean.FALSE), $result);
    } else {
      // The recognizer has no init thunk: Boolean.FALSE is queued, and $define skips it when
      // running init thunks.
      addToComponents(new Promise(speechRecognizerPromise), speechRecognizerTypeName, speechRecognizer1Name, Boolean.FALSE);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_8) {
      exception_8.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 32, 1);
      throw exception_8;
    }
    if (isRepl != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(speechAfterGettingName, SpeechRecognizer1$AfterGettingText);
    } else {
      addToFormEnvironment(speechAfterGettingName, SpeechRecognizer1$AfterGettingText);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException exception_9) {
      exception_9.setLine("/tmp/1320157842344_564354842307_1767802-0/youngandroidproject/../src/valvadex/ai_riccardoporc/Writingbydictation/Screen1.yail", 32, 1);
      throw exception_9;
    }
    if (isRepl != Boolean.FALSE) {
      Object thisForm;
      try {
        thisForm = runtime.$Stthis$Mnform$St.get();
      } catch (UnboundLocationException exception_10) {
        exception_10.setLine("/tmp/runtime3611302586628055858.scm", 618, 91);
        throw exception_10;
      }
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)thisForm, "SpeechRecognizer1", "AfterGettingText");
    } else {
      addToEvents(speechRecognizer1Name, afterGettingTextEvent);
    }
    // Called last, after every component and event has been registered or queued.
    runtime.initRuntime(Boolean.FALSE);
  }

  /**
   * Logs with tag "YAIL" only when *debug-form* is not Boolean.FALSE, returning the Log.i result
   * as an IntNum; otherwise it returns Values.empty. Callers still build the formatted message
   * even when nothing is logged.
   */
  public Object androidLogForm(Object message) {
    Object debug;
    try {
      debug = $Stdebug$Mnform$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/runtime3611302586628055858.scm", 289, 10);
      throw e;
    }
    return debug != Boolean.FALSE ? IntNum.make(Log.i("YAIL", (message == null ? null : message.toString()))) : Values.empty;
  }

  public void addToFormEnvironment(final Symbol symbol, Object value) {
    // Logging goes through androidLogForm, so the debug flag controls this message, while the put
    // always happens.
    androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
    form$Mnenvironment.put(symbol, value);
  }

  // Returns the fallback value when there is no environment or the symbol is unbound.
  public Object lookupInFormEnvironment(final Symbol symbol, Object if_all_else_fails) {
    boolean hasEnvironment = form$Mnenvironment != null;
    // A symbol bound to the fallback value cannot be told apart from an unbound one. For example,
    // with the fallback Boolean.FALSE, a name bound to FALSE and a missing name give the same
    // result.
    return (hasEnvironment ? !form$Mnenvironment.isBound(symbol) : true) ? if_all_else_fails : form$Mnenvironment.get(symbol);
  }

  /**
   * Unlike lookupInFormEnvironment this does not check for a null environment, so it needs run to
   * have built form$Mnenvironment first.
   */
  public boolean isBoundInFormEnvironment(final Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(final Symbol symbol, Object value) {
    androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    {
      // Stores the pair (component . event); $define reads the component with car and the event
      // with cdr.
      events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }
  }

  public void addToComponents(Object containerPromise, Object typeName, Object componentName, Object initThunk) {
    {
      // Four-element descriptor; the position of each value is what $define relies on.
      components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, typeName, componentName, initThunk), components$Mnto$Mncreate);
    }
  }

  public void addToGlobalVars(Object varName, Object valueThunk) {
    {
      // Stores (name thunk). $define applies the thunk and binds the result under the name in the
      // global-variable environment.
      global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), global$Mnvars$Mnto$Mncreate);
    }
  }

  public void addToFormDoAfterCreation(Object promise) {
    {
      // Holds promises that $define forces, in registration order, before any component is
      // created.
      form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }
  }

  /**
   * In REPL mode it shows a Toast and prints a tagged report when toastAllowed returns true, and
   * stays silent when it returns false. Outside the REPL it opens a runtime error alert.
   */
  public Object processException(Object exception) {
    try {
      Object repl;
      repl = lookupInFormEnvironment(replSymbol, Boolean.FALSE);
      if (repl != Boolean.FALSE) {
        if (toastAllowed()) {
          // Calls getMessage on the exception reflectively, passes the result to Toast.makeText
          // with this form and a duration of 5, then calls show on the returned Toast.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass, makeTextSymbol, this,
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol)), toastDuration}), showSymbol));
          // Report the failure to the REPL as a tagged message.
          Object[] parts = new Object[9];
          Object openBracket;
          try {
            openBracket = openBracketLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 380, 33);
            throw e;
          }
          // The report joins nine strings: open bracket, "Problem", block-id indicator, "0",
          // return-tag ender, failure marker, result indicator, the exception message, and close
          // bracket.
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
          parts[1] = "Problem";
          Object blockIdIndicator;
          try {
            blockIdIndicator = blockIdIndicatorLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 382, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
          parts[3] = "0";
          Object returnTagEnder;
          try {
            returnTagEnder = returnTagEnderLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 384, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
          Object failure;
          try {
            failure = failureLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 385, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
          Object resultIndicator;
          try {
            resultIndicator = resultIndicatorLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 386, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
          Object closeBracket;
          try {
            closeBracket = closeBracketLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3611302586628055858.scm", 388, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
          // The report is written to the current output port and flushed at once, so it goes out
          // without waiting for later output.
          ports.display(strings.stringAppend(parts));
          ports.forceOutput();
          return Values.empty;
        }
        return Values.empty;
      }
      Object message;
      message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
      // The title is the error type of a YailRuntimeError and "Runtime Error" for any other
      // exception; the button text is "End Application".
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()), (exception instanceof YailRuntimeError ?
          ((YailRuntimeError)exception).getErrorType() : "Runtime Error"), "End Application");
      return Values.empty;
    } catch (Throwable $ex) {
      // rethrow$ throws the original Throwable unchanged, even a checked one, without wrapping it.
      throw rethrow$($ex);
    }
  }

  /**
   * A handler runs only when the name is bound and bound to the same object (==) as the component
   * that fired. For example, if "Button1" is bound to another object, the result is false and the
   * delegation is kept. If the name is unbound, the delegation is removed so that later events
   * with that name no longer reach this form.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean result = false;
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol, Boolean.FALSE) == componentObject) {
        result = true;
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments are turned into a Scheme list and spread as the handler's
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (Throwable throwable) {
          // A failing handler makes the result false. The failure is logged and reported through
          // processException instead of reaching the dispatcher.
          result = false;
          androidLogForm(throwable.getMessage());
          processException(throwable);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      result = false;
    }
    return result;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the full event name from the two strings, interns it as a symbol and looks it up with
    // a Boolean.FALSE fallback.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null ? null : componentName.toString()), (eventName != null ? eventName.toString() : null))));
  }

  public void $define() throws Throwable {
    // Makes Scheme the default language before the module body runs.
    Language.setDefaultLanguage(Scheme.getInstance());
    try {
      // An Exception from the body is logged and reported, and setup continues, so components
      // queued before the failure are still created.
      run();
    } catch (Exception $ex) {
      androidLogForm($ex.getMessage());
      processException($ex);
    }
    // Must happen before the promises below are forced, since the container promises and the
    // after-creation thunk rely on this static field.
    Screen1 = this;
    addToFormEnvironment(screenSymbol, this);
    LList eventList = events$Mnto$Mnregister;
    Pair eventPair;
    // Events are registered in list order, which is the reverse of the order in which addToEvents
    // was called.
    for (Object node = eventList; node != LList.Empty; node = eventPair.getCdr()) {
      try {
        eventPair = (Pair) node;
      } catch (ClassCastException exception) {
        throw new WrongType(exception, (String) null, -4, node);
      }
      Object eventInfo = eventPair.getCar();
      Object componentSymbol = lists.car.apply1(eventInfo);
      String componentName = componentSymbol == null ? null : componentSymbol.toString();
      Object eventSymbol = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentName, (eventSymbol == null ? null : eventSymbol.toString()));
    }
    try {
      // Added at the front, so after the reverse below *the-null-value* is bound last; its thunk
      // (selector 14) returns Java null.
      addToGlobalVars(nullValueSymbol, nullValueThunk);
      LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
      Pair varPair;
      for (Object node = varValPairs; node != LList.Empty; node = varPair.getCdr()) {
        try {
          varPair = (Pair) node;
        } catch (ClassCastException exception2) {
          throw new WrongType(exception2, (String) null, -4, node);
        }
        Object varVal = varPair.getCar();
        Object var = lists.car.apply1(varVal);
        Object valThunk = lists.cadr.apply1(varVal);
        Symbol symbol;
        try {
          symbol = (Symbol) var;
        } catch (ClassCastException castException) {
          throw new WrongType(castException, "add-to-global-var-environment", 0, var);
        }
        addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
      }

      Pair promisePair;
      for (Object node = lists.reverse(form$Mndo$Mnafter$Mncreation); node != LList.Empty; node = promisePair.getCdr()) {
        try {
          promisePair = (Pair) node;
        } catch (ClassCastException exception3) {
          throw new WrongType(exception3, (String) null, -4, node);
        }
        // Forcing runs the queued thunks, for example applyFormProperties, which sets the
        // background image, icon and title.
        misc.force(promisePair.getCar());
      }

      LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
      Pair createPair;
      for (Object node = componentDescriptors; node != LList.Empty; node = createPair.getCdr()) {
        try {
          createPair = (Pair) node;
        } catch (ClassCastException exception4) {
          throw new WrongType(exception4, (String) null, -4, node);
        }
        Object componentInfo = createPair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Constructs the named component type with the forced container, this form, as the
        // constructor argument. The next line stores the object in the field of the same name.
        Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), misc.force(lists.car.apply1(componentInfo)));
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol) componentName;
        } catch (ClassCastException castException) {
          throw new WrongType(castException, "add-to-form-environment", 0, componentName);
        }
        addToFormEnvironment(componentSymbol, componentObject);
      }

      Pair initPair;
      // Init thunks run in a second pass, after every component exists, so a thunk can refer to
      // any component.
      for (Object node = componentDescriptors; node != LList.Empty; node = initPair.getCdr()) {
        try {
          initPair = (Pair) node;
        } catch (ClassCastException exception5) {
          throw new WrongType(exception5, (String) null, -4, node);
        }
        Object componentInfo = initPair.getCar();
        Object initThunk = lists.cadddr.apply1(componentInfo);
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }

      Pair initializePair;
      // The third pass calls callInitialize on each component field, in the same order as
      // creation.
      for (Object node = componentDescriptors; node != LList.Empty; node = initializePair.getCdr()) {
        try {
          initializePair = (Pair) node;
        } catch (ClassCastException exception6) {
          throw new WrongType(exception6, (String) null, -4, node);
        }
        Object componentInfo = initializePair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    } catch (YailRuntimeError exception7) {
      processException(exception7);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, the symbols a and bc give
   * abc. The names are collected in reverse and put back in order by reverseInPlace before
   * string-append. A non-symbol element raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws java.lang.Throwable{
    LList symbols2 = LList.makeList(symbols, 0);
    LList iter = LList.Empty;
    Object obj = symbols2;
    while (obj != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) obj;
      } catch (ClassCastException exception) {
        throw new WrongType(exception, (String) null, -4, obj);
      }
      obj = pair.getCdr();
      Object symbol2 = pair.getCar();
      Symbol symbol3;
      try {
        symbol3 = (Symbol) symbol2;
      } catch (ClassCastException castException) {
        throw new WrongType(castException, "symbol->string", 1, symbol2);
      }
      iter = Pair.make(misc.symbol$To$String(symbol3), iter);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(iter));
    CharSequence charSeq;
    try {
      charSeq = (CharSequence) appended;
    } catch (ClassCastException exception3) {
      throw new WrongType(exception3, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(charSeq);
  }

  /**
   * Selector 14, the value thunk $define uses for *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Selector 16, queued as the after-creation promise. It sets the same three properties as the
   * REPL branch of the body, and the title write is the one whose result is returned.
   */
  static Object applyFormProperties() throws java.lang.Throwable{
    runtime.setAndCoerceProperty$Ex(screenSymbol, backgroundImageSymbol, "RetroWirelessUSBMicrophone.jpg", textSymbol);
    runtime.setAndCoerceProperty$Ex(screenSymbol, iconSymbol, "RetroWirelessUSBMicrophone.jpg", textSymbol);
    {
      return runtime.setAndCoerceProperty$Ex(screenSymbol, titleSymbol, "Writing by dictation", textSymbol);
    }
  }

  /**
   * Selector 17, passed as the REPL-mode thunk of addComponentWithinRepl.
   */
  static Object applyButton1Properties() throws java.lang.Throwable{
    runtime.setAndCoerceProperty$Ex(button1Name, fontItalicSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, heightSymbol, heightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "Clicca qui e detta", textSymbol);
    {
      return runtime.setAndCoerceProperty$Ex(button1Name, widthSymbol, fillParentValue, numberSymbol);
    }
  }

  /**
   * Selector 18, forced in $define as Button1's container; it returns the form stored just before
   * forcing.
   */
  static Screen1 getScreen() {
    return Screen1;
  }

  /**
   * Selector 19, the init thunk queued for $define. It writes the same Button1 properties as the
   * REPL thunk, so both paths produce the same button.
   */
  static Object applyButton1PropertiesAgain() throws java.lang.Throwable{
    runtime.setAndCoerceProperty$Ex(button1Name, fontItalicSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, heightSymbol, heightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "Clicca qui e detta", textSymbol);
    {
      return runtime.setAndCoerceProperty$Ex(button1Name, widthSymbol, fillParentValue, numberSymbol);
    }
  }

  /**
   * Selector 21, the TextBox1 REPL thunk; it sets the height, the hint text and the width.
   */
  static Object applyTextBox1Properties() throws java.lang.Throwable{
    runtime.setAndCoerceProperty$Ex(textBox1Name, heightSymbol, heightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(textBox1Name, hintSymbol, "Premi il pulsante, detta e poi guarda qui il risultato.", textSymbol);
    {
      return runtime.setAndCoerceProperty$Ex(textBox1Name, widthSymbol, fillParentValue, numberSymbol);
    }
  }

  /**
   * Selector 22, forced in $define as TextBox1's container.
   */
  static Screen1 getScreenForTextBox() {
    return Screen1;
  }

  /**
   * Selector 23, the TextBox1 init thunk run in $define's second pass; it sets the same properties
   * as the REPL thunk.
   */
  static Object applyTextBox1PropertiesAgain() throws java.lang.Throwable{
    runtime.setAndCoerceProperty$Ex(textBox1Name, heightSymbol, heightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(textBox1Name, hintSymbol, "Premi il pulsante, detta e poi guarda qui il risultato.", textSymbol);
    {
      return runtime.setAndCoerceProperty$Ex(textBox1Name, widthSymbol, fillParentValue, numberSymbol);
    }
  }

  public Object Button1$Click() throws java.lang.Throwable{
    runtime.setThisForm();
    // Calls GetText on SpeechRecognizer1 with the argument list obtained by calling
    // *list-for-runtime* with no arguments, and an empty type list. The recognized text is written
    // into TextBox1 by the AfterGettingText handler.
    return runtime.callComponentMethod(speechRecognizer1Name, getTextMethod, Scheme.applyToArgs.apply1(runtime.$Stlist$Mnfor$Mnruntime$St.get()), LList.Empty);
  }

  /**
   * One-argument form used by Scheme callers; an unbound symbol yields Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(final Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Selector 24, forced in $define as SpeechRecognizer1's container.
   */
  static Screen1 getScreenForSpeech() {
    return Screen1;
  }

  public Object SpeechRecognizer1$AfterGettingText(Object result) throws java.lang.Throwable{
    Object sanitized = runtime.sanitizeComponentData(result);
    runtime.setThisForm();
    // The sanitized result becomes TextBox1's Text, coerced as text, so each recognition replaces
    // any earlier text.
    return runtime.setAndCoerceProperty$Ex(textBox1Name, textProperty, sanitized, textSymbol);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // Values the body writes in REPL mode are discarded while it runs from here. The saved
    // consumer goes to ModuleBody.runCleanup together with any failure.
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * The unchecked cast lets a checked Throwable pass through a method without a throws clause. The
   * return type lets callers write throw rethrow$(ex).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable $ex) throws T {
    throw (T)$ex;
  }

  public Screen1() {
    // The frame's mainScreen is set before any ModuleMethod is created, so every selector refers
    // to this form. Each selector number below must match a case in Screen1$frame.
    ModuleInfo.register(this);

    $Stdebug$Mnform$St = Location.make(debugFormSymbol);
    Screen1$frame $instance = new Screen1$frame();
    $instance.mainScreen = this;
    android$Mnlog$Mnform = new ModuleMethod($instance, 1, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 2, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 3, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 5, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 6, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod($instance, 7, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod($instance, 8, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 9, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 10, addToFormDoAfterCreationSymbol, 4097);
    process$Mnexception = new ModuleMethod($instance, 11, processExceptionSymbol, 4097);
    dispatchEvent = new ModuleMethod($instance, 12, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod($instance, 13, lookupHandlerSymbol, 8194);
    nullValueThunk = new ModuleMethod($instance, 14, null, 0);
    // Attaches a source-location property to the null-value thunk, naming the runtime file and the
    // line where it is defined.
    nullValueThunk.setProperty("source-location", "/tmp/runtime3611302586628055858.scm:535");
    $define = new ModuleMethod($instance, 15, "$define", 0);
    afterCreationThunk = new ModuleMethod($instance, 16, null, 0);
    button1ReplThunk = new ModuleMethod($instance, 17, null, 0);
    button1Promise = new ModuleMethod($instance, 18, null, 0);
    button1InitThunk = new ModuleMethod($instance, 19, null, 0);
    Button1$Click = new ModuleMethod($instance, 20, button1ClickName, 0);
    textBox1ReplThunk = new ModuleMethod($instance, 21, null, 0);
    textBox1Promise = new ModuleMethod($instance, 22, null, 0);
    textBox1InitThunk = new ModuleMethod($instance, 23, null, 0);
    speechRecognizerPromise = new ModuleMethod($instance, 24, null, 0);
    SpeechRecognizer1$AfterGettingText = new ModuleMethod($instance, 25, speechAfterGettingName, 4097);
  }

}
