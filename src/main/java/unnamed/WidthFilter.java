/*
 * Camera size filter that accepts only sizes whose width is at most maxWidth; a size exactly
 * maxWidth wide passes.
 */
package unnamed;

final class WidthFilter implements com.otaliastudios.cameraview.size.SizeSelectors.Filter {
  
  final int maxWidth;
  
  WidthFilter(int maxWidth)
  {
    this.maxWidth = maxWidth;
  }
  
  @Override
  public boolean accepts(com.otaliastudios.cameraview.size.Size size)
  {
    return size.getWidth() <= maxWidth;
  }
}
