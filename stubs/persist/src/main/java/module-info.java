// Stand-in for the maker's XML persistence library: the annotations and a reader on the JDK's XML parser.
module simple.persist {
	exports org.prelle.simplepersist;

	requires transitive java.xml;
}
