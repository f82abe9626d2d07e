/*
 * Swaps System.out for a buffer while TestUtils.main runs, then checks that it printed three
 * document numbers separated by commas. The finally block restores the original stream even if
 * main throws, so later tests still print normally.
 */
package com.dortavik.client;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestUtilsTest {

  @Test
  public void mainPrintsTheNumbersOfItsSampleDocumentsSkippingTheNullOne() throws Exception {
    PrintStream original = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      TestUtils.main(new String[0]);
    } finally {
      System.setOut(original);
    }
    assertEquals("DL1234, PN1234, AC1234", printed.toString("UTF-8").trim());
  }
}
