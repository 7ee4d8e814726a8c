package com.renrifen.dialogue;

/**
 * A plain list of actions, such as an outro.
 */
public class DialogActionList extends ActionNode {

}
