// Stand-in for the engine's web server: a file is reached by its file URI.
package com.renrifen;

import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;

public class Web {

	//-------------------------------------------------------------------
	public Optional<URI> getAsExternalURL(Path file) {
		return Optional.of(file.toUri());
	}

}
