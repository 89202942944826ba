/*
 * Declares an empty package-private class with only the implicit default constructor.
 */
package unnamed;

class EmptyStub {
}
