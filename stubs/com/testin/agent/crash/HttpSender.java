package com.testin.agent.crash;

/**
 * Part of the Testin crash agent stand-in. There is no crash server here, so a post gets the empty
 * answer of a server that does not answer, and CrashHandler keeps the report locally.
 */
public class HttpSender {

    public static String post(String url, String body, String kind, int timeout) {
        return "";
    }
}
