/*
 * Buffers characters from a Reader in a ring buffer, with parallel arrays holding the line and
 * column of each buffered character. A lexer calls beginToken to mark a token start, readChar to
 * advance, backup to push characters back, and getImage with the begin and end line and column
 * getters to take a token's text and position. When the buffer fills, fillBuffer either wraps to
 * the start if enough room lies before the current token, or grows the buffer by 2048 and moves
 * the token to the front. updateCursor treats \r, \n and \r\n each as one line break.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/** A buffered character stream for the lexer that keeps track of the
 * line and column of every character read.
 */

public class CharStream 
{

  public char readChar() throws IOException
  {
     // Pushed-back characters are replayed from the buffer without reading or recounting position,
     // since their line and column are already stored.
     if(pushBackCount > 0)
     {
       pushBackCount--;
       if(++bufferPos == bufferSize)
         bufferPos = 0;

       return buffer[bufferPos];
     }

     // Moving past the filled region triggers a refill or growth.
     if(++bufferPos >= bufferEnd)
       fillBuffer();

     char c = buffer[bufferPos];
     
     updateCursor(c);
     return c;

  }
  
  public int getEndColumn()
  { 
    return columns[bufferPos]; 
  }

  public int getEndLine() 
  { 
    return lines[bufferPos]; 
  }
  
  public int getBeginColumn() 
  { 
    return columns[tokenStart]; 
  }
  
  public int getBeginLine()
  { 
    return lines[tokenStart]; 
  }

  /**
   * Characters stepped back over are replayed by later readChar calls; the amount must not exceed
   * what is still buffered.
   */
  public void backup(int amount) 
  {

    pushBackCount += amount;
    if((bufferPos -= amount) < 0)
    {
      bufferPos += bufferSize;
    } 
  }

  public CharStream(Reader dstream, int startline,
      int startcolumn, int buffersize)
  {

    this.reader = dstream;
    // The column starts one lower because updateCursor increments before recording, so the first
    // character gets startcolumn.
    line = startline; column = startcolumn - 1;

    bufferSize = buffersize;
    // bufferLimit marks where writing must stop; after wrapping it is lowered to tokenStart so the
    // current token is not overwritten.
    bufferLimit = buffersize;

    buffer = new char[buffersize];

    lines = new int[buffersize];
    columns = new int[buffersize];

  }

  public CharStream(Reader dstream, int startline,
      int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  public void reInit(Reader dstream, int startline,
      int startcolumn, int buffersize)
  {
    reader = dstream;
    line = startline; column = startcolumn - 1;

    // Arrays are reused when the size is unchanged; all position state is reset either way.
    if(buffer == null || buffersize != buffer.length)
    {
      bufferSize = buffersize;
      bufferLimit = buffersize;

      buffer = new char[buffersize];
      lines = new int[buffersize];
      columns = new int[buffersize];
    }

    sawCarriageReturn = false;
    sawNewline = false;
    bufferEnd = 0;
    pushBackCount = 0;
    tokenStart = 0;
    bufferPos = -1;
  }			      

  public void reInit(Reader dstream, int startline, int startcolumn)
  {
    reInit(dstream, startline, startcolumn, 4096);
  }

  public CharStream(InputStream dstream, int startline, int startcolumn, int buffersize)
  {
    this(new InputStreamReader(dstream), 
         startline, startcolumn, buffersize); 
  }

  public CharStream(InputStream dstream, int startline, int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  public String getImage()
  {

    // A token that wraps is the tail from tokenStart plus the head up to bufferPos, e.g. size 10,
    // tokenStart 8, bufferPos 1 gives characters 8, 9, 0, 1.
    if(bufferPos >= tokenStart)
      return new String(buffer, tokenStart, bufferPos -
                        tokenStart + 1);

    else
      return new String(buffer, tokenStart, bufferSize - 
                        tokenStart) + new String(buffer, 0,
                          bufferPos + 1);

  }

  public int bufferSize;
  public int bufferLimit;

  public int tokenStart;
  public int bufferPos = -1;

  public void expandBuffer(boolean wrapAroundBuffer)
  {

    char[] newbuffer = new char[bufferSize + 2048];

    int newbufline[] = new int[bufferSize + 2048];
    int newbufcolumn[] = new int[bufferSize + 2048];

    try
    {

      // Wrapped case: the tail from tokenStart is copied first, then the head, so the token
      // becomes contiguous from index 0.
      if(wrapAroundBuffer)
      {

        System.arraycopy(buffer, tokenStart, newbuffer, 0,
                         bufferSize - tokenStart);

        System.arraycopy(buffer, 0, newbuffer,
                         bufferSize - tokenStart, bufferPos);

        buffer = newbuffer;
        System.arraycopy(lines, tokenStart, newbufline, 0, 
                         bufferSize - tokenStart);

        System.arraycopy(lines, 0, newbufline, bufferSize -
                         tokenStart, bufferPos);

        lines = newbufline;

        System.arraycopy(columns, tokenStart, newbufcolumn, 0,
                         bufferSize - tokenStart);

        System.arraycopy(columns, 0, newbufcolumn, bufferSize -
                         tokenStart, bufferPos);

        columns = newbufcolumn;
        bufferEnd = bufferPos += (bufferSize - tokenStart);

      } else {

        System.arraycopy(buffer, tokenStart, newbuffer, 0,
                         bufferSize - tokenStart);

        buffer = newbuffer;
        System.arraycopy(lines, tokenStart, newbufline, 0,
                         bufferSize - tokenStart);

        lines = newbufline;
        System.arraycopy(columns, tokenStart, newbufcolumn, 0,
                         bufferSize - tokenStart);

        columns = newbufcolumn;
        bufferEnd = bufferPos -= tokenStart;

      }
    }	catch (Throwable t)

    {
      // Any copy failure surfaces as an Error carrying only the message.
      throw new Error(t.getMessage());
    }

    bufferSize += 2048;
    bufferLimit = bufferSize;
    tokenStart = 0;
  }

  public Reader reader;

  public int column = 0;
  public int line = 1;

  public boolean sawCarriageReturn = false;
  public boolean sawNewline = false;

  public char[] buffer;

  public void fillBuffer() throws IOException
  {

    int i;

    // Reorganizing happens only when the writable region is full. At the physical end, more than
    // 2048 free chars before tokenStart means wrap, no token (tokenStart < 0) means wrap freely,
    // otherwise grow. After a wrap, a limit past tokenStart reopens the rest of the buffer, a gap
    // under 2048 grows, and otherwise the limit moves up to tokenStart.
    if(bufferEnd == bufferLimit)
    {

      if(bufferLimit == bufferSize)
      {
        if(tokenStart > 2048)
        {
          bufferEnd = 0; bufferPos = 0;
          bufferLimit = tokenStart; 
        }

        else if(tokenStart < 0)
        {
          bufferEnd = 0; bufferPos = 0;
        }

        else expandBuffer(false);

      } else if(bufferLimit > tokenStart)
        bufferLimit = bufferSize;

      else if((tokenStart - bufferLimit) < 2048)
      { expandBuffer(true); }

      else bufferLimit = tokenStart;

    }

    try
    {
      // End of stream closes the reader and is reported as an IOException.
      if((i = reader.read(buffer, bufferEnd, bufferLimit -
                                             bufferEnd)) == -1)
      {
        reader.close();
        throw new IOException();
      } else bufferEnd += i;

    } catch(IOException e) {

      // On failure the position steps back so the failed read does not count, and a token started
      // during beginToken is anchored at the current position.
      --bufferPos; backup(0);
      if(tokenStart == -1)

        tokenStart = bufferPos;
      throw e;

    }
  }

  // Starts a new token: reads its first character and marks its position.
  public char beginToken() throws IOException {

    // tokenStart is -1 during the first read so fillBuffer knows no token has to be preserved.
    tokenStart = -1;
    char c = readChar();
    tokenStart = bufferPos;
    return c;

  }

  public void updateCursor(char c) {

    column++;

    // A line break takes effect on the following character; after \r a following \n is absorbed
    // into the same break and the line advances on the character after it.
    if(sawNewline)

    {
      sawNewline = false;
      column = 1;
      line++;

    } else if(sawCarriageReturn) {

      sawCarriageReturn = false;
      if(c == '\n')

      { sawNewline = true; 

      } else {

        column = 1; line++;

      }
    }

    switch (c)

    {
      case '\r' :
        sawCarriageReturn = true; break;
      case '\n' :
        sawNewline = true; break;
      case '\t' :
        // Tabs advance to the next 8-column stop: a tab read at column 3 is recorded at column 8,
        // so the next character lands on column 9.
        column--;
        // Advance to the next tab stop (every 8 columns)
        column += (8 - (column & 07));
        break;
      default :
        break;
    }

    lines[bufferPos] = line;
    columns[bufferPos] = column;
  }

   public int bufferEnd = 0;
   public int pushBackCount = 0;
   public int lines[];
   public int columns[];

}
