package unnamed;

/**
 * Sizes pass when their width is at most maxWidth, inclusive.
 */
final class WidthFilter implements SizeSelectors.Filter {
  
  final int maxWidth;
  
  WidthFilter(int maxWidth)
  {
    this.maxWidth = maxWidth;
  }
  
  @Override
  public boolean accepts(Size2 size)
  {
    return size.getWidth() <= maxWidth;
  }
}
