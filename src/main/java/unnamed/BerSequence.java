package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Sequence that is written with indefinite length to the streams checked in encode.
 */
public class BerSequence
    extends AsnSequence
{
  /**
   * create an empty sequence
   */
  public BerSequence()
  {
  }

  /**
   * create a sequence containing one object
   */
  public BerSequence(
      ListEntry  obj)
  {
    super(obj);
  }

  /**
   * create a sequence containing a vector of objects.
   */
  public BerSequence(
      EntryList   v)
  {
    super(v);
  }

  @Override
  void encode(
      AsnEncoder out)
      throws IOException
  {
    // Only these two stream types get the indefinite-length form. Every other encoder uses the
    // parent encoding.
    if (out instanceof AsnOutputStream || out instanceof BerOutputStream)
    {
      // constructed SEQUENCE tag, indefinite length
      out.write(0x30);
      out.write(0x80);

      // Elements are written in enumeration order, one after another, between the header and the
      // terminator.
      Enumeration e = getObjects();
      while (e.hasMoreElements())
      {
        out.writeObject(e.nextElement());
      }

      // end-of-contents octets
      out.write(0x00);
      out.write(0x00);
    }
    else
    {
      super.encode(out);
    }
  }
}
