/*
 * Package-private class with no fields, methods or behavior of its own.
 */
package com.zalvitro.pi.utils.span;

class SpanMarker {
}
