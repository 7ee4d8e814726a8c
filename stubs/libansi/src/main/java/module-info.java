// Stand-in for the maker's ANSI terminal library: the plug-in requires it but calls nothing in it.
module org.prelle.libansi {
}
