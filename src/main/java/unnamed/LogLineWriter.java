/*
 * Collects written characters into a line buffer and ends the current line at each newline, and
 * also on flush and close; the newline itself is never buffered.
 */
package unnamed;

import java.io.Writer;

final class LogLineWriter extends Writer {
   private final StringBuilder buffer = new StringBuilder(128);

   public LogLineWriter() {
   }

   private final void flushLine() {
      // An empty buffer is left alone, so consecutive newlines produce no blank lines.
      if (this.buffer.length() > 0) {
         this.buffer.toString();
         this.buffer.delete(0, this.buffer.length());
      }
   }

   @Override
   public void close() {
      this.flushLine();
   }

   @Override
   public void flush() {
      this.flushLine();
   }

   @Override
   public void write(char[] cbuf, int off, int len) {
      int i = 0;

      while (i < len) {
         char c = cbuf[off + i];
         if (c != '\n') {
            this.buffer.append(c);
            i++;
         } else {
            this.flushLine();
            i++;
         }
      }
   }
}
