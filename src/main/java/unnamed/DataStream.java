/*
 * Wraps a stream for the big-endian reads the level and sprite tables use, and loads a numbered
 * classpath resource whole into memory so those reads run over a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataStream extends DataInputStream
{
  DataStream(InputStream paramInputStream)
  {
    super(paramInputStream);
  }

  // all the bytes of the resource numbered paramInt, or null where there is none
  static byte[] decode(int paramInt)
  {
    // The name is a slash and the decimal number, so 1 looks up "/1" at the classpath root; a read
    // error later drops the partial bytes and gives null.
    InputStream localInputStream = DataStream.class.getResourceAsStream(new StringBuffer().append("/").append(paramInt).toString());
    if (localInputStream == null)
      return null;
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    try {
      int i;
      while ((i = localInputStream.read(arrayOfByte)) > 0)
        localByteArrayOutputStream.write(arrayOfByte, 0, i);
      localInputStream.close();
    } catch (IOException localIOException) {
      return null;
    }
    return localByteArrayOutputStream.toByteArray();
  }
}
