package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class AsnSequence extends AsnSequenceBase
{
    /**
     * create an empty sequence
     */
    public AsnSequence()
    {
    }

    /**
     * create a sequence containing one object
     */
    public AsnSequence(
            AsnElement  obj)
    {
        addObject(obj);
    }

    /**
     * create a sequence containing a vector of objects.
     */
    public AsnSequence(
            EntryList v)
    {
        // An empty list gives an empty sequence; elements keep list order.
        for (int i = 0; i != v.size(); i++)
        {
            super.addObject(v.get(i));
        }
    }

    /**
     * create a sequence containing an array of objects.
     */
    public AsnSequence(
            AsnEncodable[]  array)
    {
        // An empty array gives an empty sequence; elements keep array order.
        for (int i = 0; i != array.length; i++)
        {
            super.addObject(array[i]);
        }
    }

    @Override
    void encode(
            AsnOutputStream out)
            throws IOException
    {
        // Elements are written to a buffer first, because the total content length must be known
        // before writing the tag and length.
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();
        AsnOutputStream         dOut = new AsnOutputStream(bOut);

        Enumeration e = getObjects();

        while (e.hasMoreElements())
        {
            Object  obj = e.nextElement();

            dOut.writeObject(obj);
        }

        // Closing flushes the inner stream so that bOut holds every element before toByteArray.
        dOut.close();

        // SEQUENCE | CONSTRUCTED
        out.writeEncoded(48, bOut.toByteArray());
    }
}
