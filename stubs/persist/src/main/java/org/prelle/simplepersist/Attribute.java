// Stand-in for the persistence library's @Attribute annotation.
package org.prelle.simplepersist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Attribute {
	String name() default "";
	boolean required() default false;
}
