package unnamed;

/**
 * Discards toSkip bytes, then yields at most limit bytes from the wrapped stream. The skip happens
 * lazily on the first read.
 */
public class BoundedInputStream extends java.io.InputStream {
    public long limit;
    public long toSkip;
    public java.io.InputStream input;
    
    public BoundedInputStream(java.io.InputStream is, long skip, long lim) {
        super();
        limit = lim;
        toSkip = skip;
        input = is;
    }
    
    /**
     * Skipped bytes are read into buf from posn, overwriting the caller's buffer there. With null,
     * or no room in buf from posn on, a 4096-byte scratch buffer is used. End of stream before the
     * skip finishes throws.
     */
    public void skipBytes(byte[] buf, int posn) throws java.io.IOException {
        if (buf == null || posn >= buf.length) {
            buf = new byte[4096]; 
            posn = 0;
        }
        int skipSize = buf.length - posn;
        
        while (toSkip > 0) {
            // Each read is capped by the space left in buf and by the bytes still to skip.
            int min = (skipSize > toSkip) ? (int) toSkip : skipSize;
            int skipped = input.read(buf, posn, min);
            if (skipped >= 0)
                toSkip -= skipped;
            else throw new java.io.IOException("Premature EOF encountered.");
        }
    }
        
    public int read() throws java.io.IOException {
        if (toSkip > 0)
            skipBytes(null, 0);
        if (limit <= 0) return -1;

        limit--;
        return input.read();
    }
                
    public int read(byte[] buf, int offset, int len)
                throws java.io.IOException {
        if (toSkip > 0)
            skipBytes(buf, offset);
        if (limit <= 0) return -1;
                        
        // len is clipped to the end of buf and then to limit, so limit 10 with len 4096 reads at
        // most 10.
        if (offset + len > buf.length)
            len = buf.length - offset;
        int num = input.read(buf, offset, (len > limit) ? (int) limit : len);
        
        limit -= num;
        return num;
    }
        
    public int read(byte[] buf) throws java.io.IOException {
        return read(buf, 0, buf.length);
    }

    public void close() throws java.io.IOException {
        input.close();
    }
}
