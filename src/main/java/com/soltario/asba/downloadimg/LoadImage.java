/*
 * Declares an empty class in the image download package, with no members.
 */
package com.soltario.asba.downloadimg;

public class LoadImage {
}
