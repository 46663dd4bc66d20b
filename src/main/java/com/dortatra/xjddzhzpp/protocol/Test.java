/*
 * Standalone entry point that only prints an empty line.
 */
package com.dortatra.xjddzhzpp.protocol;

public class Test {

    public static void main(String[] args) {
        System.out.println("");
    }
}
