/*
 * An empty abstract subclass of BaseTitleFunc that adds no members.
 */
package com.obriren.func;

public abstract class ImageFullScreenFun extends BaseTitleFunc {

}
