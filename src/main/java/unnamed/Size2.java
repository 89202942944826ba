/*
 * Immutable width-by-height pair with value equality, a hash built from a 16-bit rotation of the
 * width, and ordering by area.
 */
package unnamed;

public class Size2 implements Comparable<Size2>
{

	private final int width;
	private final int height;
	
	public Size2(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
	
	@Override
	public boolean equals(Object other){

		if (other == null) {

            return false;

        }

        if (this == other){

            return true;

        }

        if (!(other instanceof Size2)){

            return false;

        }

         

        Size2 otherSize = (Size2)other;

        return (this.width == otherSize.width && this.height == otherSize.height);

	}
	
	public Size2 flip(){
		return new Size2(height, width);
	}
	
	public int getHeight(){
		return height;
	}
	
	public int getWidth(){
		return width;
	}
	
	@Override
	public int hashCode(){
		// The width is rotated by 16 bits before being XORed with the height, so swapped sizes
		// hash apart: 1x2 gives 0x10002, while 2x1 gives 0x20001.
		return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
	}
	
	@Override
	public String toString(){
		return width + "x" + height;
	}
		

	@Override
	public int compareTo(Size2 other) {
		// Compares areas only, so 2x8 and 4x4 both give 16 and compare as 0, even though equals
		// returns false for them.
		return width * height - other.width * other.height;
	}

	
}
