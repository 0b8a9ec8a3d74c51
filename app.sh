#!/usr/bin/env bash
# ./app.sh test  builds the app and runs all its tests.
# ./app.sh start starts the app as its host does and prints the home screen.
# Both run the portal's stand-in server (stubs/server.py) meanwhile.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
python3 stubs/server.py 2>/dev/null &
stub=$!
trap 'kill $stub 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.2/80) 2>/dev/null && break
  sleep 0.2
done
case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -B -q test -Dtest=StartApp ;;
  *) echo "usage: $0 [test|start]" >&2; exit 2 ;;
esac
