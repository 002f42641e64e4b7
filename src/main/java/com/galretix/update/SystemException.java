/*
 * Unchecked exception that carries an error code and a sorted map of key/value details, and prints
 * both along with its stack trace. set and setErrorCode return the same instance so calls can be
 * chained. wrap turns any Throwable into one of these. Both printStackTrace overrides write the
 * code and properties ahead of the frames.
 */
package com.galretix.update;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public class SystemException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * A TreeMap, so the properties print in key order.
     */
    private final Map<String, Object> properties = new TreeMap<>();

    private IErrorCode errorCode;

    public SystemException(IErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public SystemException(String message, IErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SystemException(String message, Throwable cause, IErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public SystemException(Throwable cause, IErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public IErrorCode getErrorCode() {
        return errorCode;
    }

    public SystemException setErrorCode(IErrorCode errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public SystemException set(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public static SystemException wrap(Throwable e, IErrorCode errorCode) {
        if (e instanceof SystemException) {
            final SystemException se = (SystemException) e;
            // Codes are compared by identity; a different non-null code yields a new exception
            // with e as its cause, and e's properties are not copied to it.
            if (errorCode != null && errorCode != se.getErrorCode()) {
                return new SystemException(e.getMessage(), e, errorCode);
            }
            // A null code or the same code returns e itself, keeping its code and properties.
            return se;
        }
        return new SystemException(e.getMessage(), e, errorCode);
    }

    public static SystemException wrap(Throwable e) {
        return wrap(e, null);
    }

    @Override
    public void printStackTrace(PrintStream s) {
        synchronized (s) {
            // Locks the stream and routes the output through the PrintWriter overload, whose final
            // flush pushes the text into s.
            printStackTrace(new PrintWriter(s));
        }
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        synchronized (s) {
            s.println(this);
            s.println("\t-------------------------------");
            if (errorCode != null) {
                s.println("\t" + errorCode + ":" + errorCode.getClass().getName());
            }
            for (String key : properties.keySet()) {
                s.println("\t" + key + "=[" + properties.get(key) + "]");
            }
            s.println("\t-------------------------------");
            StackTraceElement[] trace = getStackTrace();
            for (int i = 0; i < trace.length; i++) {
                s.println("\tat " + trace[i]);
            }
            Throwable ourCause = getCause();
            if (ourCause != null) {
                // The cause prints with its own printStackTrace into the same writer, so a
                // SystemException cause also shows its code and properties.
                ourCause.printStackTrace(s);
            }
            s.flush();
        }
    }

    public interface IErrorCode {
        int code();
    }

}
