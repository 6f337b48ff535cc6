/*
 * An empty abstract class that extends no named class and declares no members.
 */
package com.obriren.func;

public abstract class MendianguanliFunc {
}
