// Stand-in for the engine's kinds of social.
package com.renrifen.socials.commands;

public enum SocialType {
	GIGGLE,
	NOD,
	WAVE,
}
