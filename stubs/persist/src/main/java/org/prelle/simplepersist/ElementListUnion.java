// Stand-in for the persistence library's @ElementListUnion annotation.
package org.prelle.simplepersist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElementListUnion {
	ElementList[] value();
}
