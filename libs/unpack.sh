#!/usr/bin/env bash
# Unzips each AAR into target/aar/<name>/ and its classes.jar and libs/*.jar into target/classes.
set -e
cd target
[ -f aar/.done ] && [ aar/.done -nt aars ] && exit 0
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "aar/$n"; unzip -qo "$f" -d "aar/$n"
  for j in "aar/$n"/classes.jar "aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes || true; done
done
touch aar/.done
