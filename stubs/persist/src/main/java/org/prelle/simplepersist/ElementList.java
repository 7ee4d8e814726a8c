// Stand-in for the persistence library's @ElementList annotation.
package org.prelle.simplepersist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElementList {
	String entry();
	Class<?> type();
	boolean inline() default false;
}
