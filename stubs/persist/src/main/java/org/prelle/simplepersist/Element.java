// Stand-in for the persistence library's @Element annotation.
package org.prelle.simplepersist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Element {
	String name() default "";
}
