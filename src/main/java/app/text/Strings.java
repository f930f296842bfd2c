/*
 * Builds one string from any values; a null part is appended as the text null, as StringBuilder
 * does.
 */
package app.text;

public final class Strings {
   /** Joins the string forms of the parts, in order. */
   public static String concat(Object... parts) {
      StringBuilder builder = new StringBuilder();
      for (Object part : parts) {
         builder.append(part);
      }
      return builder.toString();
   }
}
