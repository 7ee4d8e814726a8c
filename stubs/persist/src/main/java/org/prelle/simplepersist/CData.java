// Stand-in for the persistence library's @CData annotation.
package org.prelle.simplepersist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CData {
}
