// Stand-in for Flogger's GoogleLogger: a logger named after its class that writes to android.util.Log.
package unnamed;

import android.util.Log;

public class GoogleLogger {
    /** The logging class, dotted ("com.example.Foo"). */
    final String className;

    protected GoogleLogger(String className) {
        this.className = className.replace('/', '.');
    }

    /** Takes the class name in the form injected by the compiler ("com/example/Foo"). */
    public static GoogleLogger forInjectedClassName(String className) {
        return new GoogleLogger(className);
    }

    /** Logger for the class whose code calls this (a Kotlin companion counts as its outer class). */
    public static GoogleLogger forEnclosingClass() {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        return new GoogleLogger(caller.endsWith("$Companion") ? caller.substring(0, caller.length() - 10) : caller);
    }

    public LoggingApi atSevere() {
        return new LogContext(this, Log.ERROR);
    }

    public LoggingApi atWarning() {
        return new LogContext(this, Log.WARN);
    }

    public LoggingApi atInfo() {
        return new LogContext(this, Log.INFO);
    }

    public LoggingApi atConfig() {
        return new LogContext(this, Log.DEBUG);
    }

    public LoggingApi atFine() {
        return new LogContext(this, Log.DEBUG);
    }

    public LoggingApi atFiner() {
        return new LogContext(this, Log.VERBOSE);
    }

    public LoggingApi atFinest() {
        return new LogContext(this, Log.VERBOSE);
    }

    /** The Log tag: the simple name of the logging class. */
    String tag() {
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
