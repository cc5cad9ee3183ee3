#!/bin/bash
# Starts the program: the backend replacement, then the launcher activity under Robolectric (the host).
# Prints the visible texts; writes target/screenshots/launch.png where the native graphics runtime loads.
cd "$(dirname "$0")"
mode=LEGACY
[ "$(uname -m)" = "x86_64" ] && mode=NATIVE
exec mvn -B -q test -Dtest=LaunchMain -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode "$@"
