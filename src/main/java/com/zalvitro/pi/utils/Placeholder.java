/*
 * Declares an empty package-private class with no members.
 */
package com.zalvitro.pi.utils;

class Placeholder {
}
