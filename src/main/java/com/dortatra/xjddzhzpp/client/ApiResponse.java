package com.dortatra.xjddzhzpp.client;

/**
 * The feedback server's answer. Nothing reads it: the feedback is sent and not checked.
 */
public class ApiResponse {
}
