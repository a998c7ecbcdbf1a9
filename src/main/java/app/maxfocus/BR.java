/*
 * Holds one binding-variable id, _all, with value zero.
 */
package app.maxfocus;

public class BR {
  public static final int _all = 0;
}
