#!/bin/sh
# Builds the mod and starts the stand-in dedicated server with it; the optional argument is the seed.
cd "$(dirname "$0")" || exit 1
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath </dev/null >&2 || exit 1
exec java -Dorg.slf4j.simpleLogger.logFile=System.out -cp "target/classes:$(cat target/classpath)" net.fabricmc.loader.Knot "$@"
