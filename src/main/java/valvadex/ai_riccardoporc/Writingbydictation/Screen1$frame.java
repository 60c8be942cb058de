/*
 * Runs every Scheme-callable procedure of Screen1 by switching on the selector number of a
 * ModuleMethod. Kawa first calls a matchN method, which checks the argument types, stores the
 * arguments and the procedure in the CallContext, and returns 0 when the call is accepted. It then
 * calls the matching applyN method, which casts the arguments and calls the Screen1 member that
 * the selector names. The frame and the ModuleMethods are created in the Screen1 constructor,
 * which also sets mainScreen. The selector numbers used here must stay equal to the ones given
 * there.
 */
package valvadex.ai_riccardoporc.Writingbydictation;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody {
  /**
   * The form these calls act on, set by the Screen1 constructor just after it creates this frame.
   * The instance selectors (15, 20 and those of arity one or more) dereference it, so it must be
   * set before any ModuleMethod is invoked.
   */
  Screen1 mainScreen;

  /**
   * Handles the zero-argument selectors 14 through 24. Only 15 and 20 need the instance; the
   * others are static helpers that return either the values set by property writes or the Screen1
   * static field.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
    case 14:
      return Screen1.nullValue();
    case 15:
      // $define returns void, so this case returns Values.empty, the Scheme no-value result, in
      // its place.
      mainScreen.$define(); return Values.empty;
    case 16:
      return Screen1.applyFormProperties();
    case 17:
      return Screen1.applyButton1Properties();
    case 18:
      return Screen1.getScreen();
    case 19:
      return Screen1.applyButton1PropertiesAgain();
    case 20:
      return mainScreen.Button1$Click();
    case 21:
      return Screen1.applyTextBox1Properties();
    case 22:
      return Screen1.getScreenForTextBox();
    case 23:
      return Screen1.applyTextBox1PropertiesAgain();
    case 24:
      return Screen1.getScreenForSpeech();
    // Selectors not listed here go to ModuleBody, which decides how an unknown selector is
    // handled.
    default:
      return super.apply0(moduleMethod);
    }
  }

  /**
   * Every zero-argument selector is accepted without checks. pc records the argument count (0),
   * and returning 0 tells Kawa the call matched.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext)  {
    switch (moduleMethod.selector) {
    case 14:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 15:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 16:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 17:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 18:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 19:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 20:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 21:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 22:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 23:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 24:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    default:
      return super.match0(moduleMethod, callContext);
    }
  }

  /**
   * Selector 3 appears here and in apply2 because lookup-in-form-environment can be called with
   * one or two arguments. The one-argument form uses the overload whose fallback is Boolean.FALSE.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    switch (moduleMethod.selector) {
    case 1:
      return this.mainScreen.androidLogForm(object);
    case 3:
      Symbol symbol;
      try {
        symbol = (Symbol)object;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "lookup-in-form-environment", 1, object);
      }
      return this.mainScreen.lookupInFormEnvironment(symbol);
    case 5:
      Symbol symbol2;
      try {
        symbol2 = (Symbol)object;
      } catch (ClassCastException classCastException2) {
        throw new WrongType(classCastException2, "is-bound-in-form-environment", 1, object);
      }
      // The Java boolean is boxed into the canonical Boolean constants so Scheme code can test the
      // result by identity.
      return (this.mainScreen.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE);
    case 10:
      this.mainScreen.addToFormDoAfterCreation(object); return Values.empty;
    case 11:
      return this.mainScreen.processException(object);
    case 25:
      return this.mainScreen.SpeechRecognizer1$AfterGettingText(object);
    default:
      return super.apply1(moduleMethod, object);
    }
  }

  /**
   * Selectors 3 and 5 require a Symbol and selector 11 a Throwable. Selectors 1, 10 and 25 accept
   * any object.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 1:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 3:
      // The check runs before value1 is written, so a rejected call leaves the CallContext
      // unchanged.
      if (!(object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 5:
      if (!(object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 10:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 11:
      if (!(object instanceof Throwable)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 25:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    default:
      return super.match1(moduleMethod, object, callContext);
    }
  }

  /**
   * Selectors 2, 3 and 6 cast their first argument to Symbol. Selectors 7, 9 and 13 pass both
   * arguments through unchecked.
   */
  @Override
  public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
    switch (moduleMethod.selector) {
    case 2:
      Symbol symbol;
      try {
        symbol = (Symbol)object;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "add-to-form-environment", 1, object);
      }
      this.mainScreen.addToFormEnvironment(symbol, object2); return Values.empty;
    case 3:
      Symbol symbol2;
      try {
        symbol2 = (Symbol)object;
      } catch (ClassCastException classCastException2) {
        throw new WrongType(classCastException2, "lookup-in-form-environment", 1, object);
      }
      return this.mainScreen.lookupInFormEnvironment(symbol2, object2);
    case 6:
      Symbol symbol3;
      try {
        symbol3 = (Symbol)object;
      } catch (ClassCastException classCastException3) {
        throw new WrongType(classCastException3, "add-to-global-var-environment", 1, object);
      }
      this.mainScreen.addToGlobalVarEnvironment(symbol3, object2); return Values.empty;
    case 7:
      this.mainScreen.addToEvents(object, object2); return Values.empty;
    case 9:
      this.mainScreen.addToGlobalVars(object, object2); return Values.empty;
    case 13:
      return this.mainScreen.lookupHandler(object, object2);
    default:
      return super.apply2(moduleMethod, object, object2);
    }
  }

  /**
   * Mirrors the casts in apply2: the Symbol check applies only to the first argument, and the
   * second is always accepted.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 2:
      if (!(object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 3:
      if (!(object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 6:
      if (!(object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 7:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 9:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 13:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    default:
      return super.match2(moduleMethod, object, object2, callContext);
    }
  }

  /**
   * Selector 8 queues a component descriptor with no checks. Selector 12 casts all four arguments
   * for dispatchEvent, and each failure reports its own position from 1 to 4.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
    switch (moduleMethod.selector) {
    case 8:
      this.mainScreen.addToComponents(object, object2, object3, object4);
      return Values.empty;
    case 12:
      Component component;
      try {
        component = (Component)object;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "dispatchEvent", 1, object);
      }
      String componentName;
      try {
        componentName = (String)object2;
      } catch (ClassCastException classCastException2) {
        throw new WrongType(classCastException2, "dispatchEvent", 2, object2);
      }
      String eventName;
      try {
        eventName = (String)object3;
      } catch (ClassCastException classCastException3) {
        throw new WrongType(classCastException3, "dispatchEvent", 3, object3);
      }
      Object[] args;
      try {
        args = (Object[])object4;
      } catch (ClassCastException classCastException4) {
        throw new WrongType(classCastException4, "dispatchEvent", 4, object4);
      }
      return (this.mainScreen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
    default:
      return super.apply4(moduleMethod, object, object2, object3, object4);
    }
  }

  /**
   * For selector 12 the arguments are checked in order, and each position has its own negative
   * code. The value slots are filled as checks pass. For example, a non-String third argument
   * returns after value1 and value2 are already stored.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 8:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.value3 = object3;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    case 12:
      if (!(object instanceof Component)) return -786431;
      callContext.value1 = object;
      if (!(object2 instanceof String)) return -786430;
      callContext.value2 = object2;
      if (!(object3 instanceof String)) return -786429;
      callContext.value3 = object3;
      if (!(object4 instanceof Object[])) return -786428;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    default:
      return super.match4(moduleMethod, object, object2, object3, object4, callContext);
    }
  }
}
