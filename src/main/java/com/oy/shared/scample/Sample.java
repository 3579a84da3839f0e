/*
 * Program entry point; hands control to PingPongScala.run, ignoring command-line arguments.
 */
package com.oy.shared.scample;

import com.oy.shared.scample.scala.PingPongScala;

public class Sample {

  public static void main(String[] args) {
    PingPongScala.run();
  }
}
