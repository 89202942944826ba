/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.zalvitro.pi.views.popup;

class PlaceholderPopup {
}
