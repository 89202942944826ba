/*
 * Package-private class with no fields, methods or declared constructors.
 */
package unnamed;

class EmptyHolder {
}
