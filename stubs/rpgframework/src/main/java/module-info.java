// Stand-in for the maker's RPG framework core: the plug-in requires it but calls nothing in it.
module de.rpgframework.core {
}
