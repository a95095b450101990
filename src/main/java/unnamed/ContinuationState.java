/*
 * Holds a state number, a completion object and two lifecycle slots. The constructors that take an
 * int and a Fragment fill these fields, and the other constructors leave every field at its
 * default.
 */
package unnamed;

public final class ContinuationState {
    public Object completion;
    boolean ctx;
    Object label;
    int return_types;
    int state;
    Object thisCompletion;
    int var_types;
    int var_variables;
    int var_vars;

    public ContinuationState(int state, Fragment completion) {
        this.state = state;
        this.completion = completion;
        // ctx is false here, and the otherwise identical overload that takes the marker array sets
        // it true, so ctx shows which constructor built the object.
        this.ctx = false;
        // thisCompletion and label both start as the same RESUMED value.
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.thisCompletion = lifecycleState;
        this.label = lifecycleState;
    }

    public ContinuationState() {
    }

    // The byte[] parameter only tells this overload apart; it is not read.
    public ContinuationState(int state, Fragment completion, byte[] marker) {
        this.state = state;
        this.completion = completion;
        this.ctx = true;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.thisCompletion = lifecycleState;
        this.label = lifecycleState;
    }

    public ContinuationState(byte[] marker) {
        this.completion = null;
    }

    public ContinuationState(int unused) {
    }
}
