/*
 * Starts the terminal session. It forces UTF-8 output, gives the "amap.location" property a
 * default from TestSupport.LOCATION, runs AppSession through JUnitCore, prints any failure traces,
 * and exits with the result.
 */
package com.user.zyjuser.start;

import com.user.zyjuser.TestSupport;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Runs the app for a person at a terminal: one command per line on standard input, the screen
 * after each (see AppSession).
 */
public class AppStart {
    public static void main(String[] args) throws Exception {
        // Chinese screen text prints as UTF-8 whatever the terminal's locale.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        // Set before the Application starts; -D on the command line wins.
        if (System.getProperty("amap.location") == null) {
            System.setProperty("amap.location", TestSupport.LOCATION);
        }
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // Errors inside a command are caught within the session, so only an error outside that
        // loop makes the exit code 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
